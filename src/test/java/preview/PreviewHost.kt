/*
 * Renders one composable without a device. main builds a 480 by 800 Skia scene whose content is
 * Preview, renders it once, encodes the image as PNG and closes the scene before writing the file.
 * Preview finds the composable by reflection. PreviewsTest also calls Preview directly inside a
 * compose test rule.
 */
package preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.reflect.getDeclaredComposableMethod
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.skia.EncodedImageFormat
import java.io.File

/**
 * Does a preview host's part, headless: composes a preview by reflection and writes a PNG.
 *
 * Arguments: a Kotlin file class and a preview's name (private ones included), or a
 * ComposableSingletons object alone, then the PNG's path. For example:
 * `io.intercom.android.sdk.ui.ReplySuggestionRowKt ReplyOptionsLayoutPreview preview.png`.
 */
fun main(args: Array<String>) {
    // With three arguments the preview name is args[1]; with two there is none, and the class is
    // read as a ComposableSingletons object. The PNG path is always the last argument.
    val preview = if (args.size > 2) args[1] else null
    val scene = ImageComposeScene(480, 800) { Preview(args[0], preview) }
    // encodeToData gives null when encoding fails, and !! then throws before any file is written.
    val png = scene.render().encodeToData(EncodedImageFormat.PNG)!!.bytes
    scene.close()
    File(args.last()).writeBytes(png)
    println("Wrote ${args.last()}")
}

/** Composes [previewName] of [className], or with no name the lambda of a ComposableSingletons object. */
@Composable
fun Preview(className: String, previewName: String?) {
    val type = Class.forName(className)
    Box(Modifier.background(Color.White)) {
        if (previewName != null) {
            val method = type.getDeclaredComposableMethod(previewName)
            method.asMethod().isAccessible = true
            // The instance is null because a function declared in a Kt file class compiles to a
            // static method.
            method.invoke(currentComposer, null)
        } else {
            val getter = type.getMethod("getLambda")
            val lambda = getter.invoke(type.getField("INSTANCE").get(null))
            // Called as compiled code calls it, with the composer and a changed flag of 0.
            val invoke = { args: Array<Any> ->
                lambda.javaClass.getMethod("invoke", *Array(args.size) { Any::class.java }).invoke(lambda, *args)
            }
            // A composable lambda with a RowScope receiver is declared as a Function3.
            if (getter.returnType == Function3::class.java) {
                Row { invoke(arrayOf(this, currentComposer, 0)) }
            } else {
                invoke(arrayOf(currentComposer, 0))
            }
        }
    }
}
