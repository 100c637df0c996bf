// Stand-in for media3-ui PlayerView's private image-output step (setImage is private): shows a
// decoded image frame in the player view.
package app.thumbnails

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.media3.ui.PlayerView

object ThumbnailBinder {
    @JvmStatic
    fun apply(view: PlayerView, bitmap: Bitmap) {
        val setImage = PlayerView::class.java.getDeclaredMethod("setImage", Drawable::class.java)
        setImage.isAccessible = true
        setImage.invoke(view, BitmapDrawable(view.resources, bitmap))
    }
}
