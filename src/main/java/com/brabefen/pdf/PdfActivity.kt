package com.brabefen.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.brabefen.R

import java.io.File

/**
 * Shows the first page of the training book, book.pdf in the app's assets.
 */
class PdfActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf)
        val book = File(cacheDir, "book.pdf")
        assets.open("book.pdf").use { input -> book.outputStream().use { input.copyTo(it) } }
        PdfRenderer(ParcelFileDescriptor.open(book, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            renderer.openPage(0).use { page ->
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                findViewById<ImageView>(R.id.pdf_page).setImageBitmap(bitmap)
            }
        }
    }
}
