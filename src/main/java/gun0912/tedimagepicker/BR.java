package gun0912.tedimagepicker;

/** The image picker's binding ids, which the app's build generates on Android (as its binding classes and mapper read them). */
public class BR {
  public static int _all = 0;
  public static int album = 1;
  public static int background = 2;
  public static int buttonBackground = 3;
  public static int buttonDrawableOnly = 4;
  public static int buttonGravity = 5;
  public static int buttonText = 6;
  public static int buttonTextColor = 7;
  public static int duration = 8;
  public static int imageCountFormat = 9;
  public static int isAlbumOpened = 10;
  public static int isOpened = 11;
  public static int isSelected = 12;
  public static int items = 13;
  public static int media = 14;
  public static int mediaCountText = 15;
  public static int selectType = 16;
  public static int selectedAlbum = 17;
  public static int selectedNumber = 18;
  public static int showButton = 19;
  public static int showZoom = 20;
  public static int text = 21;
  public static int textColor = 22;
  public static int uri = 23;
}
