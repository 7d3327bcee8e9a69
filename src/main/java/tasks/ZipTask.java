package tasks;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import app.util.function.Transformer;

/**
 * Waits for one value from each source and hands them, in source order as an Object[], to the
 * zipper; its result is emitted (RxJava's zip over an array or an iterable of sources). Either
 * sources or sourcesIterable is given, the other is null.
 */
public final class ZipTask extends Observable<Object> {
    public final ObservableSource[] sources;
    public final Iterable<? extends ObservableSource> sourcesIterable;
    public final Transformer zipper;
    public final int bufferSize;

    public ZipTask(ObservableSource[] sources, Iterable<? extends ObservableSource> sourcesIterable,
                   Transformer zipper, int bufferSize) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Function<Object[], Object> function = values -> zipper.apply(values);
        Observable<Object> zipped = sources != null
                ? Observable.zipArray(function, false, bufferSize, sources)
                : Observable.zipIterable((Iterable) sourcesIterable, function, false, bufferSize);
        zipped.subscribe(observer);
    }
}
