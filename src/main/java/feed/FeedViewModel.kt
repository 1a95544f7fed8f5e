package feed

import androidx.lifecycle.MutableLiveData
import daltania.model.Feed
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds the feed screen's data across view recreation.
 */
class FeedViewModel : ViewModel() {
    /** The last feed loaded; posted by the load task. */
    @JvmField
    val feedData = MutableLiveData<Feed>()

    /** Set true when a load starts; posted false when it fails, which shows the no-connection screen. */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** Where the load task runs. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
