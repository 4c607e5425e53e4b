/*
 * Contract for a title provider: observe titles through an RpcTask, set a SyncRequest, and read
 * the current title.
 */
package app.contract;

import app.sync.SyncRequest;

import app.task.RpcTask;

public interface TitleSource {

    RpcTask<String> observeTitles();

    void setRequest(SyncRequest request);

    String getTitle();

    interface TitleListener {

        void onResult(String whitelabelId);
    }
}
