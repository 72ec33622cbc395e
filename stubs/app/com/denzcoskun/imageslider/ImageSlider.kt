// Stand-in for the image-slider library's view, which no registry serves: only what the app calls.
// It fetches no image: each slide is an empty frame named by its address.
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ViewFlipper
import com.denzcoskun.imageslider.models.SlideModel

/** Shows one slide at a time and moves to the next every few seconds. */
class ImageSlider(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    fun setImageList(imageList: List<SlideModel>) {
        stopFlipping()
        removeAllViews()
        for (slide in imageList) {
            addView(ImageView(context).apply { contentDescription = slide.imageUrl })
        }
        flipInterval = 3000
        startFlipping()
    }
}
