// Stand-in for the Vungle SDK's FileUtility.ObjectInputStreamProvider (Vungle is not served): makes
// the ObjectInputStream used to read cached objects.
package com.vungle.ads.internal.util

import java.io.InputStream
import java.io.ObjectInputStream

interface ObjectInputStreamProvider {
    fun provideObjectInputStream(stream: InputStream): ObjectInputStream
}
