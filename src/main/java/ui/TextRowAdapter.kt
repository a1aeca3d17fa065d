package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.none.tom.exiferaser.R

/** Lines of text, a text row each: the names of the images processed, the help entries. */
class TextRowAdapter : RecyclerView.Adapter<RecyclerView.b0_2>() {
    var lines = emptyList<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.b0_2(LayoutInflater.from(parent.context).inflate(R.layout.text_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.b0_2, position: Int) {
        (holder.a as TextView).text = lines[position]
    }

    override fun getItemCount() = lines.size
}
