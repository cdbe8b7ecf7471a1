/*
 * Checks that NoteManagerVM.saveNotes handles inserts and deletes in a single call, and that the
 * LiveData from getNotes(7) then shows the result.
 */
package com.hm.bpsdk.blood.vm

import com.hm.bpsdk.blood.repository.entity.Note
import com.hm.bpsdk.blood.ui.activity.bp.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteManagerVMTest {

    @Test
    fun savesAndDeletesNotesInOneGo() {
        val vm = NoteManagerVM()
        val notes = vm.getNotes(7)
        // An empty observer keeps the LiveData active so that it receives database updates.
        notes.observeForever {}
        vm.saveNotes(listOf(Note(userId = 7, text = "a"), Note(userId = 7, text = "b")), emptyList())
        // The result and the notes arrive from different threads, in either order.
        waitUntil { notes.value?.size == 2 && vm.saveStateLiveData.value == "1" }
        val (a, b) = notes.value!!
        // One call updates b, whose copy keeps its other fields, and deletes a. Only "c" should
        // remain.
        vm.saveNotes(listOf(b.copy(text = "c")), listOf(a))
        waitUntil { notes.value?.map { it.text } == listOf("c") }
    }
}
