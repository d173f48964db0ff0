package repository

import com.dordeza.tuwa.data.http.BaseRepository

/**
 * The app's one repository: it hands out the shared Api service. The view models import it under
 * the names they use (AuthApiRepository, BabyApiRepository, FeedbackRepository, ...).
 */
class AiCardRepository : BaseRepository()
