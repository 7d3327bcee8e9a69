/*
 * Groups BreedInfo entries into BreedGroup lists keyed by an initial string. initialsNames keeps
 * the same order as breedGroupList, with one entry per distinct initial in the order that initial
 * was first added.
 */
package com.fenrofen.base.entity.app_bean

class BreedBean {
    var breedGroupList: MutableList<BreedGroup> = ArrayList()
    var initialsNames: MutableList<String> = ArrayList()

    /**
     * A new initial creates a group holding breedInfo, and a known initial appends to its existing
     * group. Example: adding ("A", x) then ("A", y) gives one group "A" with [x, y]. A null
     * breedInfo throws at the !!, and adding the same info twice stores it twice.
     */
    fun addBreed(alifName: String, breedInfo: BreedInfo?) {
        if (breedGroupList == null) {
            breedGroupList = ArrayList()
            initialsNames = ArrayList()
            initialsNames.add(alifName)
            val breedGroup = BreedGroup()
            breedGroup.firstLetter = alifName
            if (breedGroup.breeds != null) {
                breedGroup.breeds.add(breedInfo!!)
            } else {
                breedGroup.breeds = ArrayList()
                breedGroup.breeds.add(breedInfo!!)
            }

            breedGroupList.add(breedGroup)
        } else {
            if (!initialsNames.contains(alifName)) {
                initialsNames.add(alifName)
                val breedGroups = BreedGroup()
                breedGroups.firstLetter = alifName
                if (breedGroups.breeds != null) {
                    breedGroups.breeds.add(breedInfo!!)
                } else {
                    breedGroups.breeds = ArrayList()
                    breedGroups.breeds.add(breedInfo!!)
                }
                breedGroupList.add(breedGroups)
            } else {
                // Appends to every group whose firstLetter matches, though addBreed itself creates
                // only one group per initial.
                for (i in breedGroupList) {
                    if (i.firstLetter == alifName) {
                        i.breeds.add(breedInfo!!)
                    }
                }
            }
        }

    }
}
