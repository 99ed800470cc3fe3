/*
 * Stand-in for JPush's cn.jpush.android.api.TagAliasCallback; the JPush SDK is not served by any
 * registry this build can reach. Receives the outcome of JPushInterface.setAlias.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0 means success. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
