package mlnx.com.fangutils.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base of the app's fragments. onCreateView inflates getLayout(); initParam() runs in
 * onViewCreated, after the subclass has bound its views to the returned view. onShow/onHidden
 * follow show() and hide() of the fragment.
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected BaseActivity baseActivity;
    protected OnFragmentInteractionListener listener;
    /**
     * Set once initParam has run on the created view, so callbacks that come earlier can wait.
     */
    protected boolean isInitUi;

    public abstract int getLayout();

    public abstract void initParam();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // A sub-page pushed over the screen must hide it and keep its touches.
        if (baseActivity != null && container != null && container.getId() == baseActivity.getContent()
                && view.getBackground() == null) {
            view.setBackgroundColor(Color.WHITE);
        }
        view.setClickable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParam();
        isInitUi = true;
    }

    @Override
    public void onDestroyView() {
        isInitUi = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else {
            onShow();
        }
    }

    public void onShow() {
    }

    protected void onHidden() {
    }

    /**
     * Asked by the host on Back while this is the top fragment; true means the press was used.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void add(Fragment fragment, String tag) {
        baseActivity.add(fragment, tag);
    }

    /**
     * Puts a child fragment in the given container of this fragment's view, in place of the one
     * there; with addToBackStack, Back brings that one back.
     */
    public void replaceChildFragment(int containerId, Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }
}
