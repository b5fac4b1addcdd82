// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_location_selection2:
// each property looks its view up by id in the activity.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_location_selection2

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.ixvera.lepin.R

val Activity.map_view: MapView
    get() = findViewById(R.id.map_view)

val Activity.rlv_locations: RecyclerView
    get() = findViewById(R.id.rlv_locations)

val Activity.iv_my_location: ImageView
    get() = findViewById(R.id.iv_my_location)

val Activity.iv_title_back: ImageView
    get() = findViewById(R.id.iv_title_back)

val Activity.tv_search: TextView
    get() = findViewById(R.id.tv_search)

val Activity.tv_send_position: TextView
    get() = findViewById(R.id.tv_send_position)
