/*
 * Static helpers that each make a single platform call, so callers can set up a topics request, an
 * audio track builder, activity options and broadcast options, or send a broadcast, from one
 * place. The with methods return what the platform setter returns, so calls can be chained.
 */
package topics;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class TopicsHelper {
    
    public static GetTopicsRequest.Builder newRequestBuilder(){
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder){
        // Sets the ads SDK name that the topics request is made for.
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static void attachContext(AudioTrack.Builder builder, Context context){
        builder.setContext(context);
    }


    public static ActivityOptions withBackgroundStartMode(ActivityOptions activityOptions){
        // Lets a PendingIntent sent with these options start an activity from the background.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static BroadcastOptions withShareIdentityEnabled(BroadcastOptions broadcastOptions){
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options){
        // The null receiver permission means receivers need no permission to get the broadcast;
        // options is the Bundle form of BroadcastOptions.
        context.sendBroadcast(intent, null, options);
    }
    
}
