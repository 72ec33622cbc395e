package com.brabefen.pdf

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import java.io.File

/**
 * Shows the training book, book.pdf in the app's assets, in the PDF viewer the user picks. The app
 * draws no PDF itself: the platform's PdfRenderer needs the native pdfium library.
 */
class PdfActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val book = File(cacheDir, "book.pdf")
        assets.open("book.pdf").use { input -> book.outputStream().use { input.copyTo(it) } }
        val view = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(this, "$packageName.book", book), "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(view, "Training Book"))
        finish()
    }
}
