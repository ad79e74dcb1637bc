// Stand-in for androidx.fragment.app.FragmentManager: adds fragment views to their containers and passes on the host's lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.view.*;

import java.util.*;

public class FragmentManager {
    private final Activity activity;
    private final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();
    private int state;

    FragmentManager(Activity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
        state = parent == null ? Fragment.CREATED : parent.state;
    }

    public FragmentTransaction b() {
        return new FragmentTransaction(this);
    }

    ViewGroup container(int id) {
        return parent == null ? activity.findViewById(id) : parent.view.findViewById(id);
    }

    void add(ViewGroup container, Fragment fragment) {
        fragments.add(fragment);
        fragment.activity = activity;
        fragment.onAttach(activity);
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        container.addView(fragment.view);
        fragment.moveTo(state);
    }

    void replace(ViewGroup container, Fragment fragment) {
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old.view.getParent() == container) {
                fragments.remove(old);
                old.moveTo(Fragment.CREATED);
                old.moveTo(Fragment.DESTROYED);
                container.removeView(old.view);
            }
        }
        add(container, fragment);
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.moveTo(newState);
        }
    }
}
