package i2

import androidx.viewbinding.ViewBinding

/**
 * The view-binding type that the binding classes in app/binding implement.
 */
interface a_2 : ViewBinding
