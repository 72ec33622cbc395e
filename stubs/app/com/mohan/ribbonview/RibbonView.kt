// Stand-in for the ribbon-label library, which no registry serves: a plain text label.
package com.mohan.ribbonview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class RibbonView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
