package com.hm.bpsdk.blood.vm

import com.hm.bpsdk.blood.repository.entity.Note
import com.hm.bpsdk.blood.ui.activity.bp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteManagerVMTest {

    @Test
    fun savesAndDeletesNotesInOneGo() {
        val vm = NoteManagerVM()
        val notes = vm.getNotes(7)
        notes.observeForever {}
        vm.saveNotes(listOf(Note(userId = 7, text = "a"), Note(userId = 7, text = "b")), emptyList())
        waitUntil { notes.value?.size == 2 }
        assertEquals("1", vm.saveStateLiveData.value)
        val (a, b) = notes.value!!
        vm.saveNotes(listOf(b.copy(text = "c")), listOf(a))
        waitUntil { notes.value?.map { it.text } == listOf("c") }
    }
}
