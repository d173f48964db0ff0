// Stand-in for EasyAndroid's activity-result helper (not served): a headless fragment that starts
// an activity for a result and hands the result to its callback.
package activityresult;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ActivityResultHelper {
    private static final String TAG = "activityresult.ResultFragment";

    private ActivityResultHelper() {
    }

    public interface Callback {
        void onResult(int resultCode, Intent data);
    }

    /** The activity's result fragment, added (and attached at once) the first time. */
    public static ResultFragment getResultFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof ResultFragment) return (ResultFragment) found;
        ResultFragment fragment = new ResultFragment();
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    public static class ResultFragment extends Fragment {
        /** Told the result of the next activity started from this fragment, then cleared. */
        public Callback a;

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = a;
            a = null;
            if (callback != null) callback.onResult(resultCode, data);
        }
    }
}
