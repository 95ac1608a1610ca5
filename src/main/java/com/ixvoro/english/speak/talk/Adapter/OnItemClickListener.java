package com.ixvoro.english.speak.talk.Adapter;

import com.ixvoro.english.speak.talk.Category.Eng_Details_GS;
import com.ixvoro.english.speak.talk.Category.English_Category;
import com.ixvoro.english.speak.talk.Category.MainCategory;

/**
 * Row taps of the three adapters: MC_Adapter calls onItemClick, English_Adapter onEnglishClick and
 * English_Details_Adapter onEnglishDetailsClick, each with the tapped row's item.
 */
public interface OnItemClickListener {
    /**
     * One listener may serve all three adapters; each adapter calls only its own method.
     */
    void onItemClick(MainCategory item);

    void onEnglishClick(English_Category item);

    void onEnglishDetailsClick(Eng_Details_GS item);
}
