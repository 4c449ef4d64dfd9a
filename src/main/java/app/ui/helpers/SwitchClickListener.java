/*
 * Routes a view click to one of several callbacks chosen by kind, with view and tag holding the
 * target and its argument; the clicked view itself is ignored. The casts happen at click time, so
 * a kind paired with the wrong object types fails with ClassCastException only when the user
 * clicks.
 */
package app.ui.helpers;

import app.exam.result.ResultCardHandler;

import android.view.View;
import android.widget.PopupWindow;

import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.Tag;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click listener whose behaviour is selected by kind.
public final class SwitchClickListener implements View.OnClickListener {
   public final int kind;
   public final Object view;
   public final Object tag;

   public SwitchClickListener(int kind, Object view, Object tag) {
      this.kind = kind;
      this.view = view;
      this.tag = tag;
   }

   @Override
   public final void onClick(View clicked) {
      switch (this.kind) {
         case 0:
            {
               ((ResultCardHandler)this.view).invoke(((ExamSummaryScreen)this.tag).root);
               return;
            }
         case 1:
            {
               ((Function1)this.view).invoke((String)this.tag);
               return;
            }
         case 2:
            {
               PopupWindow popupWindow = (PopupWindow)this.view;
               Function0 action = (Function0)this.tag;
               // The popup is dismissed before the optional action runs, so the action sees it
               // already closed; a null action just closes it.
               popupWindow.dismiss();
               if (action != null) {
                  action.invoke();
               }
               return;
            }
         default:
            {
               ((SwitchFunction)this.view).invoke((Tag)this.tag);
               return;
            }
      }
   }
}
