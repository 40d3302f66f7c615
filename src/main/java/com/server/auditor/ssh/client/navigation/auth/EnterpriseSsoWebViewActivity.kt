package com.server.auditor.ssh.client.navigation.auth

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * The enterprise single sign-on page: shows the identity provider's page at the "auth_url" extra;
 * when the page sends the browser on to an address carrying a "one_token" parameter, it ends with
 * RESULT_OK and that token in the "one_token" extra. Back ends it cancelled.
 */
class EnterpriseSsoWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val token = request.url.getQueryParameter("one_token") ?: return false
                setResult(RESULT_OK, Intent().putExtra("one_token", token))
                finish()
                return true
            }
        }
        webView.loadUrl(intent.getStringExtra("auth_url").orEmpty())
    }
}
