package app.ui.helpers;

import app.quiz.card.LoadingHolder;

import P4.m_2;

/**
 * One class serves six callbacks, and index picks the branch for good at construction. Indices 0
 * to 3 behave the same on the image URL. Index 4 writes to secondTitle and any other value writes
 * to thirdTitle.
 */
public final class ImageUrlBinder implements d5.l_2 {
    public final int index;
    public final BackHolder holder;

    public ImageUrlBinder(BackHolder backHolder, int i) {
        this.index = i;
        this.holder = backHolder;
    }

    @Override // d5.l_2
    public final Object e(Object obj) {
        switch (this.index) {
            case 0:
                String imgUrl = (String) obj;
                e5.h_2.e(imgUrl, "imgUrl");
                // The LoadingHolder is built and never stored, so all its work has to happen in
                // its constructor.
                new LoadingHolder(this.holder.context, imgUrl, null);
                return m_2.a;
            case 1:
                String imgUrl2 = (String) obj;
                e5.h_2.e(imgUrl2, "imgUrl");
                new LoadingHolder(this.holder.context, imgUrl2, null);
                return m_2.a;
            case 2:
                String imgUrl3 = (String) obj;
                e5.h_2.e(imgUrl3, "imgUrl");
                new LoadingHolder(this.holder.context, imgUrl3, null);
                return m_2.a;
            case 3:
                String imgUrl4 = (String) obj;
                e5.h_2.e(imgUrl4, "imgUrl");
                new LoadingHolder(this.holder.context, imgUrl4, null);
                return m_2.a;
            case 4:
                String str = (String) obj;
                e5.h_2.b(str);
                this.holder.getClass();
                this.holder.secondTitle.setText(str);
                return m_2.a;
            // Every index outside 0 to 4, negatives included, writes to thirdTitle.
            default:
                String str2 = (String) obj;
                e5.h_2.b(str2);
                this.holder.getClass();
                this.holder.thirdTitle.setText(str2);
                return m_2.a;
        }
    }
}
