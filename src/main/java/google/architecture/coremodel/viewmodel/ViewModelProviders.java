/*
 * Builds ViewModelProviders scoped to an activity or a fragment. Both use the application's
 * AndroidViewModelFactory, so view models whose constructor takes an Application, such as
 * BaseViewModel, can be created.
 */
package google.architecture.coremodel.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Providers whose get(Class) creates the AndroidViewModels of this package with the application.
 */
public class ViewModelProviders {

    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
    }

    public static ViewModelProvider of(Fragment fragment) {
        // requireActivity throws while the fragment is not attached, so only call this once the
        // fragment has an activity.
        return new ViewModelProvider(fragment,
                ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.requireActivity().getApplication()));
    }
}
