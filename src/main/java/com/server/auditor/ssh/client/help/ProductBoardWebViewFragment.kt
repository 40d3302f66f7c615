/*
 * Shows a web page inside the help dialog and switches between a loading overlay, the page and an
 * error layout as the WebViewClient reports progress.
 */
package com.server.auditor.ssh.client.help

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.ui.binding.ProductBoardBinding

/**
 * The feature request board: loads the page at the "address" argument in a web view, with the
 * loading state until the page has loaded and the network error state if it cannot be loaded.
 */
class ProductBoardWebViewFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ProductBoardBinding.inflate(inflater, container, false)
        // requireArguments throws when the fragment has no arguments. A missing "address" becomes
        // an empty string and is still passed to loadUrl.
        val address = requireArguments().getString("address").orEmpty()
        binding.productBoardWebView.settings.javaScriptEnabled = true
        binding.productBoardWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.loadingLayout.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.loadingLayout.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failed main page hides the web view. Failed images or scripts leave the
                // page shown.
                if (request.isForMainFrame) {
                    binding.productBoardWebView.visibility = View.GONE
                    binding.networkErrorLayout.visibility = View.VISIBLE
                }
            }
        }
        // Starts hidden, so the error layout appears only after onReceivedError.
        binding.networkErrorLayout.visibility = View.GONE
        binding.productBoardWebView.loadUrl(address)
        return binding.root
    }
}
