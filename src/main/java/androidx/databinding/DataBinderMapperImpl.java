package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veldeto.country.at.DataBinderMapperImpl());
    addMapper(new gun0912.tedimagepicker.DataBinderMapperImpl());
  }
}
