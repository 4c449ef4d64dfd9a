/*
 * Wraps one card view and keeps its image and title children, so a list can restyle the card again
 * without looking them up each time. The constructor resolves the views once, and bind later
 * applies a tinted image and theme colours to them. Both the constructor and bind read the kind
 * passed at construction.
 */
package app.ui.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welvotor.learngujaratigrammar.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import nav.ImageUtils;

import state.AppState;

// Holds the image and title views of a card.
public final class CardItemHolder {
   public final int kind;
   public final MaterialCardView card;
   public final ImageView image;
   public final MaterialTextView title;
   /** The title under the name the exam summary binder uses for the value it shows. */
   public final MaterialTextView valueText;

   /**
    * Expects the card's layout to contain an ImageView with id img and a MaterialTextView with id
    * title; a view of another type fails the cast here with ClassCastException.
    */
   public CardItemHolder(MaterialCardView card, int kind) {
      this.kind = kind;
      switch (kind) {
         case 1:
            {
               this.card = card;
               View imageView = card.findViewById(R.id.img);
               image = (ImageView)imageView;
               View titleView = card.findViewById(R.id.title);
               title = (MaterialTextView)titleView;
               // valueText is assigned the same object as title, so text set through either name
               // shows in the one view.
               valueText = title;
               return;
            }
         default:
            {
               this.card = card;
               View imageView = card.findViewById(R.id.img);
               image = (ImageView)imageView;
               View titleView = card.findViewById(R.id.title);
               title = (MaterialTextView)titleView;
               valueText = title;
               return;
            }
      }
   }

   /**
    * Makes the card background transparent, tints the given image resource into the image view
    * through ImageUtils, and colours the title with AppState.colors.textColor, all resolved
    * through the card's own context so its current theme applies.
    */
   public final void bind(int imageRes) {
      switch (kind) {
         case 0:
            {
               MaterialCardView card = this.card;
               Context context = card.getContext();
               card.setCardBackgroundColor(context.getColor(android.R.color.transparent));
               ImageUtils.tint(context, imageRes, image);
               int color = context.getColor(AppState.colors.textColor);
               title.setTextColor(color);
               return;
            }
         default:
            {
               MaterialCardView card = this.card;
               Context context = card.getContext();
               card.setCardBackgroundColor(context.getColor(android.R.color.transparent));
               ImageUtils.tint(context, imageRes, image);
               int color = context.getColor(AppState.colors.textColor);
               title.setTextColor(color);
               return;
            }
      }
   }
}
