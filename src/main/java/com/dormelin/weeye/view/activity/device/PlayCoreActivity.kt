/*
 * Sets up a screen with a MotionLayout above a list of thirty generated comment rows, plus a
 * BasicControlsFragment given the ResultListener view model. The view model is created lazily from
 * this activity's own store. Touches on the motion layout go to ActivityTouchListener type 3,
 * which reads binding, so binding must be assigned before that listener is attached.
 */
package com.dormelin.weeye.view.activity.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.fragment.BasicControlsFragment
import app.binding.MotionListBaseBinding
import app.viewmodel.ControlsViewModel as ResultListener
import app.text2.MiscUtils
import androidx.lifecycle.ViewModelLazy

class PlayCoreActivity : BaseActivity(){

    /**
     * The activity's own view model store, default factory and creation extras supply this view
     * model.
     */
    val viewModel: ViewModelLazy<ResultListener> = ViewModelLazy(
        ResultListener::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    lateinit var binding: MotionListBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_play_core, null, false) as MotionListBaseBinding
        setContentView(binding.root)

        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a second copy in layout_basic_control.
        if (savedInstanceState == null) {
            // Reading viewModel.value creates or fetches the instance held in this activity's
            // store, so later reads return that same instance.
            val basicControlsFragment = BasicControlsFragment(viewModel.value)
            val supportFragmentManager = supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.layout_basic_control, basicControlsFragment, null)
            transaction.commit()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val dataList = mutableListOf<Comment>()
        // Builds rows for i from 1 to 30, each made by MiscUtils.concatIntToString from i and a
        // fixed text.
        for (i in 1..30) {
            val userName = MiscUtils.concatIntToString(i, "消息")
            val content = MiscUtils.concatIntToString(i, "报警消息 ")
            val comment = Comment(userName, content)
            dataList.add(comment)
        }
        binding.recyclerView.adapter = CommentAdapter(dataList)

        // type 3 handles the slide completion of the motion layout
        binding.motionLayout.setOnTouchListener(ActivityTouchListener(this, 3))
        binding.motionLayout.setTransitionListener(NoOpMotionListener())
    }

    /**
     * Reads its list only through a List reference and has no method to change it, so the item
     * count stays what it was at construction.
     */
    class CommentAdapter(private val comments: List<Comment>) : RecyclerView.Adapter<CommentViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
            return CommentViewHolder(view)
        }

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            val comment = comments[position]
            holder.userNameView.text = comment.userName
            holder.contentView.text = comment.content
        }

        override fun getItemCount(): Int {
            return comments.size
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
