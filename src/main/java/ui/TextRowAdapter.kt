package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.none.tom.exiferaser.R

/** Lines of text, a text row each: the names of the images processed, the help entries. */
class TextRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var lines = emptyList<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = lines[position]
    }

    override fun getItemCount() = lines.size
}
