package com.velbevel.swiftreceipt

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velbevel.swiftreceipt.databinding.ActivityImageBinding

/**
 * Full-screen view of a rendered template. SelectTemplateActivityV2 passes the image as JPEG bytes
 * in the "picture" extra; the image view shares the transition name "receiptImage" with its pdfView.
 */
class ImageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        intent.getByteArrayExtra("picture")?.let { bytes ->
            binding.imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }
}
