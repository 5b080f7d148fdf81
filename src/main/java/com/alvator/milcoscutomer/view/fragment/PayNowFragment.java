/*
 * Shows a payment page in a WebView for a bill passed in the fragment arguments under "BillData".
 * onAttach takes the host activity as both toolbar listeners, and onCreateView needs them when it
 * sets the title. onCreateView then reads the user id and token from Singleton and builds a form
 * body from the bill. It posts that body to Constants.base_urlpay when online, or shows an offline
 * layout whose retry button re-attaches the fragment so onCreateView runs again. Back navigation
 * replaces this screen with BillAmountFragment, and while online it needs two presses within 3.5
 * seconds.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import com.alvator.milcoscutomer.interfaces.Constants;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.model.billamount.BillAmountData;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseFragment;

public class PayNowFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Armed by the first back press and cleared 3500 ms later by a posted Runnable.
     */
    boolean doublepress = false;

    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.loaderWebView)
    LinearLayout loaderWebView;
    ViewGroup viewGroup;
    String userId;
    String token;

    BillAmountData billAmountData;
    String customerPhone;
    String customerName;
    String customerEmail;
    String amount;
    String billDetailCode;

    String base_url = "http://demo.payportal.example/milkos_demo/index.php/webservice/paynowandroid?";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both listener interfaces, or these casts throw
        // ClassCastException.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
        toggleButtonIconChangeListener = (ToggleButtonIconChangeListener) context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The activity's content root, used only as the parent for the offline snackbar.
        viewGroup = getActivity().findViewById(android.R.id.content);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        token = Singleton.getInstance().getValue(getActivity(), "user_token");

        // Uses the listeners set in onAttach, so it must run after the fragment is attached.
        setTitleAndToggleBtn();
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        // Without arguments or without a bill in them nothing is loaded, and the WebView stays
        // empty with no offline layout shown.
        if (getArguments() != null && getArguments().getSerializable("BillData") != null) {
            billAmountData = (BillAmountData) getArguments().getSerializable("BillData");
            customerPhone = billAmountData.getUserMobileNo();
            customerName = billAmountData.getName();
            customerEmail = billAmountData.getEmailID();
            amount = billAmountData.getBillamount();
            billDetailCode =  billAmountData.getBillDetailCode();

            // Each value is encoded, so a space or '&' in a name or email stays inside its value.
            // customer_phone appears twice, and customer_id carries the customer name. The values
            // are posted, so the token stays out of the address.
            String customerDetails =
                    "user_id="+ Uri.encode(userId) +
                    "&token="+
                    Uri.encode(token) +
                    "&customer_phone="+
                    Uri.encode(customerPhone) +
                    "&customer_id="+
                    Uri.encode(customerName) +
                    "&customer_name="+
                    Uri.encode(customerName) +
                    "&customer_email="+
                    Uri.encode(customerEmail) +
                    "&customer_phone="+
                    Uri.encode(customerPhone) +
                    "&amount=" + Uri.encode(amount) +
                    "&BillDetailCode=" + Uri.encode(billDetailCode);

            String url = Constants.base_urlpay;
            // Connectivity is checked once per view creation, and a retry checks it again.
            if (InternetConnectionReceiver.isConnected()) {
                try {

                    webView.setWebChromeClient(new WebChromeClient());
                    webView.setWebViewClient(new WebViewClient());
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webView.getSettings().setJavaScriptEnabled(true);

                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            // The error can arrive after the fragment has left its activity, so
                            // the toast is skipped then.
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            // Shows the loader while a page loads; onPageFinished hides it again.
                            // Once the views are unbound, the page may still report.
                            if (loaderWebView != null)
                                loaderWebView.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            if (loaderWebView != null)
                                loaderWebView.setVisibility(View.GONE);
                        }
                    });

                    // The body goes out as a POST. Uri.encode leaves only ASCII characters and
                    // every key is ASCII, so the platform charset used by getBytes does not change
                    // the bytes.
                    webView.postUrl(url.trim(), customerDetails.getBytes());
                } catch (Exception e) {

                    // On failure the stack trace is printed and the WebView keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }
            } else {
                Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                // Swaps the WebView for the offline layout, whose retryBtn leads to onViewClicked.
                webView.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    private void setTitleAndToggleBtn() {
        // Sets the toolbar to "Pay Now" and hides the back button for this screen.
        toolbarTitleChangeListener.setToolbarTitle("Pay Now");
        toggleButtonIconChangeListener.showBackButton(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the page callbacks check
        // loaderWebView first.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // While online, the first back press only arms doublepress and shows a hint; the second,
        // while the hint shows, replaces this fragment with BillAmountFragment.
        if (InternetConnectionReceiver.isConnected()) {
            if (doublepress) {
                BillAmountFragment fragmentB = new BillAmountFragment();
                // Puts a new BillAmountFragment, created without arguments, in place of whatever
                // fragment_container holds.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentB).commit();

            } else {
                doublepress = true;
                Toast.makeText(getActivity(), "Click again to go back!", Toast.LENGTH_LONG).show();
                // The Runnable runs on the thread that handled the back press. Example: a press at
                // 0 s arms the flag, and a second at 2 s navigates. A second press at 4 s finds
                // the flag cleared and only arms it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doublepress = false;
                    }
                }, 3500);
            }
        } else {
            // Offline, one press is enough to leave.
            BillAmountFragment fragmentB = new BillAmountFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentB).commit();
        }

    }

    @OnClick({R.id.retryBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retryBtn:
                if (getActivity() != null) {
                    // Re-attach this fragment to reload the page
                    FragmentTransaction fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Detaching and attaching destroys and rebuilds this fragment's view, so
                    // onCreateView runs again. It reloads the page or shows the offline layout
                    // once more.
                    fragTransaction.detach(this).attach(this).commit();
                }

                break;
        }
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the ledger search and filter actions, which have no use on this screen.
        MenuItem item = menu.findItem(R.id.action_ledger_search);
        item.setVisible(false);

        MenuItem item_filter = menu.findItem(R.id.action_filter);
        item_filter.setVisible(false);
    }
}
