package manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

/**
 * Adapter: com.bumptech.glide.manager.RequestManagerRetriever under the name the code uses, for the
 * steps of its get(View) that the code spells out: getForContext = get(Context), getForActivity =
 * get(FragmentActivity), findActivity, findAllSupportFragmentsWithViews, tempViewToFragment (the
 * view-to-fragment scratch map), frameWaiter.registerSelf and lifecycleRetriever.getOrCreate. The
 * last two are package-private in Glide; they are reached on Glide's own retriever, so a fragment
 * gets the same RequestManager as from Glide.with(fragment).
 */
public final class RequestManagerRetriever {
    public final com.bumptech.glide.manager.RequestManagerRetriever retriever;
    public final ArrayMap<View, Fragment> tempViewToFragment = new ArrayMap<>();
    public final FrameWaiter frameWaiter = new FrameWaiter();
    public final LifecycleRetriever lifecycleRetriever = new LifecycleRetriever();

    public RequestManagerRetriever(Glide glide) {
        this.retriever = glide.getRequestManagerRetriever();
    }

    public RequestManager getForContext(Context context) {
        return retriever.get(context);
    }

    public RequestManager getForActivity(FragmentActivity activity) {
        return retriever.get(activity);
    }

    /** The activity a context belongs to, unwrapping ContextWrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** Maps the root view of every fragment (and of its child fragments) to the fragment. */
    public static void findAllSupportFragmentsWithViews(Collection<Fragment> fragments, Map<View, Fragment> result) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            findAllSupportFragmentsWithViews(fragment.getChildFragmentManager().getFragments(), result);
        }
    }

    private Object glideField(String name) {
        try {
            Field field = com.bumptech.glide.manager.RequestManagerRetriever.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(retriever);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Glide's RequestManagerRetriever has no " + name, e);
        }
    }

    private static Object call(Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method method = target.getClass().getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot call Glide's " + name, e);
        }
    }

    /** Glide's FrameWaiter: registerSelf(activity). */
    public final class FrameWaiter {
        public void registerSelf(Activity activity) {
            call(glideField("frameWaiter"), "registerSelf", new Class<?>[] {Activity.class}, activity);
        }
    }

    /** Glide's LifecycleRequestManagerRetriever: getOrCreate(context, glide, lifecycle, fragmentManager, visible). */
    public final class LifecycleRetriever {
        public RequestManager getOrCreate(Context context, Glide glide, Lifecycle lifecycle,
                FragmentManager childFragmentManager, boolean isParentVisible) {
            return (RequestManager) call(glideField("lifecycleRequestManagerRetriever"), "getOrCreate",
                    new Class<?>[] {Context.class, Glide.class, Lifecycle.class, FragmentManager.class, boolean.class},
                    context, glide, lifecycle, childFragmentManager, isParentVisible);
        }
    }
}
