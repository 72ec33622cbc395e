// Stand-in for the image-slider library's slide, which no registry serves: only what the app calls.
package com.denzcoskun.imageslider.models

class SlideModel(val imageUrl: String?)
