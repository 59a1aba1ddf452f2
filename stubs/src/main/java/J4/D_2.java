package J4;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Adapter: a bag of three library classes under one name, each role with its own constructor:
 * androidx.lifecycle.ViewModelLazy (view-model class, store, factory and extras producers; it is the
 * kotlin.Lazy of the view model), okhttp3.Request.Builder (no arguments; q(url) = url(url),
 * h() = build()) and retrofit2.Retrofit (the instance handed to a converter factory).
 */
public final class D_2 implements Lazy<Object> {
    public final ViewModelLazy<?> viewModelLazy;
    public final Request.Builder requestBuilder;
    public final Retrofit retrofit;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public D_2(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.requestBuilder = null;
        this.retrofit = null;
    }

    public D_2() {
        this.viewModelLazy = null;
        this.requestBuilder = new Request.Builder();
        this.retrofit = null;
    }

    public D_2(Retrofit retrofit) {
        this.viewModelLazy = null;
        this.requestBuilder = null;
        this.retrofit = retrofit;
    }

    @Override
    public Object getValue() {
        return viewModelLazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return viewModelLazy.isInitialized();
    }

    public D_2 q(String url) {
        requestBuilder.url(url);
        return this;
    }

    public Request h() {
        return requestBuilder.build();
    }
}
