/*
 * Shows an about page by loading a fixed web address into a WebView, or shows a no-connection
 * layout when the device is offline. onAttach takes the host activity as the toolbar and toggle
 * listeners, onCreateView binds the views, sets the title and chooses the online or offline
 * branch, and onDestroyView unbinds them. Page start and finish callbacks show and hide a loader,
 * and a load error is shown as a toast. The back key replaces this screen with MainFragment.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseFragment;

/**
 * Implements OnBackPressedListener so the host can hand the back key to this screen.
 */
public class AboutUsFragment extends BaseFragment  implements OnBackPressedListener {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.loaderWebView)
    LinearLayout loaderWebView;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Returned by ButterKnife.bind; unbinding it in onDestroyView nulls every bound view field.
     */
    Unbinder unbinder;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;
    ViewGroup viewGroup;

    public AboutUsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException when the host activity does not implement the
        // listener, so the fragment only works inside such a host.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
        toggleButtonIconChangeListener = (ToggleButtonIconChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_about_us, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The activity's content root, used only as the anchor for the offline snackbar.
        viewGroup = getActivity().findViewById(android.R.id.content);
        toolbarTitleChangeListener.setToolbarTitle("About Us");
        // Needed so the menu callbacks, including onPrepareOptionsMenu below, are delivered to
        // this fragment.
        setHasOptionsMenu(true);
        // The connection state is read once, at view creation; a later change of connectivity
        // neither reloads the page nor hides the offline layout.
        if (InternetConnectionReceiver.isConnected()) {
            try {
                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(new WebViewClient());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                // This client replaces the plain one set above, so it is the one that receives the
                // page and error callbacks.
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // The callback can come after the fragment has left its activity, so the
                        // toast is skipped then.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // The loader shows at the start of each page load, including links
                        // followed inside the WebView, and hides again on finish. Once the
                        // views are unbound, the page may still report, and the loader is gone.
                        if (loaderWebView != null)
                            loaderWebView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (loaderWebView != null)
                            loaderWebView.setVisibility(View.GONE);
                    }
                });
                webView.loadUrl("https://vendor.example/index.html");
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            // Offline, the WebView is hidden and the no-connection layout takes its place; the
            // retry button in it has an empty click handler.
            webView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // The replacement is not added to the back stack, so pressing back again does not return
        // here.
        if (getActivity() != null) {
            MainFragment fragment = new MainFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views become null after this, which is why the WebView callbacks check loaderWebView
        // before use.
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null if the menu lacks the item, so the host's menu must contain both
        // ids or this throws.
        menu.findItem(R.id.action_ledger_search).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
    }
}
