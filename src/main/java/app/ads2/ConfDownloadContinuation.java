/*
 * Resumes the suspended DownloadConf.doWork: each resumption stores the incoming result and calls
 * doWork again with this same continuation object.
 */
package app.ads2;

import daltania.util.DownloadConf;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfDownloadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DownloadConf conf;

    public ConfDownloadContinuation(DownloadConf conf, ContinuationImpl completion) {
        super(completion);
        this.conf = conf;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets doWork tell a resumed call from a first call.
        label |= Integer.MIN_VALUE;
        return conf.doWork(this);
    }
}
