// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_search_position:
// each property looks its view up by id in the activity.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_search_position

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.lepin.R

val Activity.et_search_map: EditText
    get() = findViewById(R.id.et_search_map)

val Activity.iv_title_back: ImageView
    get() = findViewById(R.id.iv_title_back)

val Activity.rlv_search: RecyclerView
    get() = findViewById(R.id.rlv_search)
