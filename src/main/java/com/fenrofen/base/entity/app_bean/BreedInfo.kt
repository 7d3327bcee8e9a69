/*
 * Serializable breed entry holding two name strings and an optional PetBreed.
 */
package com.fenrofen.base.entity.app_bean

import com.fenrofen.sdk.bean.PetBreed
import java.io.Serializable

class BreedInfo : Serializable {
    var breedDisplayName: String? = null
    var breedName: String? = null
    var petBreed: PetBreed? = null
}
