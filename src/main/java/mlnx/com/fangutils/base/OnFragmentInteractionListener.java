package mlnx.com.fangutils.base;

import android.os.Bundle;

/**
 * Callback from a fragment, dialog or adapter to its host; the bundle's "type" names the event.
 */
public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Bundle bundle);
}
