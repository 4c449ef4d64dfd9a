package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

import e5.h_2;

import loader.ImageLoader;

/**
 * Chooses request and response handling by apiVersion. Any version without its own case falls back
 * to ItemGroup.
 */
public final class ApiVersionAdapter extends ItemGroup {

    public final int apiVersion;
    
    public ApiVersionAdapter(TopicsManager topicsManager, int apiVersion){
        super(topicsManager);
        this.apiVersion = apiVersion;
    }

    @Override
    public GetTopicsRequest buildRequest(TopicsRequest request){
        // Versions 0, 1, 2 and 4 build the same request. Version 3 and any other value use the
        // superclass.
        switch(this.apiVersion){
            case 0:{
                h_2.e(request, "request");
                // Copies only shouldRecordObservation from the request; the SDK name is fixed by
                // TopicsHelper.
                GetTopicsRequest build = TopicsHelper.withAdsSdkName(TopicsHelper.newRequestBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build();
                h_2.d(build, "Builder()\n            .s\u2026ion)\n            .build()");
                return build;
            }
            case 1:{
                h_2.e(request, "request");
                GetTopicsRequest build = TopicsHelper.withAdsSdkName(TopicsHelper.newRequestBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build();
                h_2.d(build, "Builder()\n            .s\u2026ion)\n            .build()");
                return build;
            }
            case 2:{
                h_2.e(request, "request");
                GetTopicsRequest build = TopicsHelper.withAdsSdkName(TopicsHelper.newRequestBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build();
                h_2.d(build, "Builder()\n            .s\u2026ion)\n            .build()");
                return build;
            }
            case 4:{
                h_2.e(request, "request");
                GetTopicsRequest build = TopicsHelper.withAdsSdkName(TopicsHelper.newRequestBuilder())
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build();
                h_2.d(build, "Builder()\n            .s\u2026ion)\n            .build()");
                return build;
            }
            default:
                return super.buildRequest(request);
        }
    }

    @Override
    public GetTopicsResponse2 parseResponse(GetTopicsResponse getTopicsResponse){
        // Versions 0 and 2 convert through ImageLoader. Version 1 and all others use the
        // superclass.
        switch(this.apiVersion){
            case 0:
                h_2.e(getTopicsResponse, "response");
                return ImageLoader.toTopicsResponse(getTopicsResponse);
            case 1:
                return super.parseResponse(getTopicsResponse);
            case 2:
                h_2.e(getTopicsResponse, "response");
                return ImageLoader.toTopicsResponse(getTopicsResponse);
            default:
                return super.parseResponse(getTopicsResponse);
        }
    }
}
