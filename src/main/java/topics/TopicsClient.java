/*
 * Creates a client for Android's TopicsManager and fetches topics asynchronously. create chooses
 * an adapter by platform level. On API 30 or higher, AdServices extension version 5 or above gives
 * a TopicsManagerAdapter built with 1, and version exactly 4 gives one built with 0. Any other
 * case returns null, so callers must handle a missing client. fetchTopics starts async work in a
 * scope tied to the main dispatcher and returns it converted to a future.
 */
package topics;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.ads.qw0;

import coroutines.CoroutineBuilders;

import futures.FutureAdapters;

import mainthread.MainDispatcherHolder;

import results.TopicsResult;

import runtime.Checks;

import sdkinfo.ExtensionInfo;

import topicsapi.TopicsManagerAdapter;
import topicsapi.TopicsProvider;
import topicsapi.TopicsRequest;

public final class TopicsClient {
    public final TopicsProvider topicsClient;

    public TopicsClient(TopicsProvider topicsClient) {
        this.topicsClient = topicsClient;
    }

    public static TopicsClient create(Context context) {
        TopicsManagerAdapter adapter = null;

        // Example: SDK 33 with extension version 4 takes the second branch, while SDK 29 returns
        // null whatever the extension version.
        if (Build.VERSION.SDK_INT >= 30 && ExtensionInfo.INSTANCE.adServicesVersion() >= 5) {
            adapter = new TopicsManagerAdapter(
                    (TopicsManager) context.getSystemService(TopicsManager.class),
                    1
            );
        } else if (Build.VERSION.SDK_INT >= 30 && ExtensionInfo.INSTANCE.adServicesVersion() == 4) {
            adapter = new TopicsManagerAdapter(
                    (TopicsManager) context.getSystemService(TopicsManager.class),
                    0
            );
        }

        if (adapter != null) {
            return new TopicsClient(adapter);
        }

        return null;
    }

    public TopicsResult fetchTopics(TopicsRequest request) {
        // The request is checked for null before any async work starts.
        Checks.checkParameterNotNull(request, "request");
        return FutureAdapters.toFuture(
                CoroutineBuilders.startAsync(
                        CoroutineBuilders.newScope(MainDispatcherHolder.dispatcher),
                        new qw0(this, request, null, 5)
                )
        );
    }
}
