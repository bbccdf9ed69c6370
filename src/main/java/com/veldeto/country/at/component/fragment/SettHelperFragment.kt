/*
 * Shows a web page in this fragment: onCreateView inflates the layout, then onViewCreated
 * configures the WebView and loads the address that the base class's getLoadUrl returns. The
 * WebView setup has to run after inflation, because it finds the WebView through requireView().
 */
package com.veldeto.country.at.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.veldeto.country.at.R

class SettHelperFragment : SettHelperBaseFragment() {

    /**
     * Set WebView Env
     */
    private fun initWebViewSetting() {
        // requireView() throws IllegalStateException until onCreateView has returned a view, so
        // this method is only called from onViewCreated.
        requireView().findViewById<WebView>(R.id.v_webView).run {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.useWideViewPort = true
            settings.setSupportZoom(false)
            // Every load goes to the network and ignores any cached copy of the page.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            webChromeClient = WebChromeClient()
            // This replaces the whole default user agent rather than adding to it, so the server
            // gets no browser or device details.
            settings.userAgentString = "AndroidApp"
            // getLoadUrl is provided by the base fragment. When it is null, an empty string is passed
            // instead.
            loadUrl(getLoadUrl() ?: "")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sett_helper, container, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebViewSetting()
    }



}
