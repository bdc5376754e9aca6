/*
 * Declares callbacks for reporting integer progress and signalling completion.
 */
package unnamed;

public interface ToneListener {
    void onProgress(int progress);

    void onFinish();
}
