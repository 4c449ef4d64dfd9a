/*
 * Click listener that passes its stored page number, boxed as an Integer, to a callback; both
 * branches of the mode switch make the same call, so the result does not depend on mode.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PageNumberClickListener implements View.OnClickListener {
    public final int pageNumber;

    /**
     * Untyped Kotlin function that receives the page number as an Integer.
     */
    public final Function1 callback;

    public final int mode;

    public PageNumberClickListener(int pageNumber,
                                   int mode,
                                   Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0:
            Integer pageId = pageNumber;
            callback.invoke(pageId);
            break;


            default:
                Integer pageId2 = pageNumber;
                callback.invoke(pageId2);
                break;
        }
    }

}
