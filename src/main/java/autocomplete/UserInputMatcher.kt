/*
 * Produces autocomplete suggestions for typed input from candidate providers held by one shared
 * instance. Callers register providers through the setters and call match to get every candidate
 * whose text prefix-matches the input. They then pass those candidates to filterSuggestions, which
 * shortens them to whole words, merges duplicates by text and returns at most three.
 */
package autocomplete

import platform.OsType
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.HashSet
import app.crashreport.Logger2

class UserInputMatcher private constructor() {
    private var historyProvider: CandidateProvider? = null
    private var pathProvider: CandidateProvider? = null
    private var commandProvider: CandidateProvider? = null
    private var hostProvider: CandidateProvider? = null
    private var mikrotikProvider: CandidateProvider? = null
    private val comparator: Comparator<TextSegment> = TextSegment.lengthComparator()
    /**
     * Copies the root text and searches for a space from the segment's offset plus the index of
     * the input's last character; without atWordEnd it cuts at that space, with it it keeps one
     * more word. Example: root "git commit -m", offset 0, input "git" starts the search at 2 and
     * finds a space at 3, so false gives "git" and true gives "git commit". If no space is found,
     * or nothing follows it, the full text is kept.
     */
    private fun truncateAtSpace(segment: TextSegment, input: String, atWordEnd: Boolean): StringBuilder {
        val builder = StringBuilder(segment.root.text)
        val position = segment.offset + input.lastIndex
        var spaceIndex = builder.indexOf(" ", position)
        if (spaceIndex >= 0 && !atWordEnd) {
            builder.delete(spaceIndex, builder.length)
        } else if (spaceIndex >= 0 && atWordEnd && ++spaceIndex < builder.length) {
            val nextSpaceIndex = builder.indexOf(" ", spaceIndex)
            if (nextSpaceIndex > spaceIndex) {
                builder.delete(nextSpaceIndex, builder.length)
            }
        }
        return builder
    }

    /**
     * Entries are keyed by text: a repeat bumps the stored entry's score, while a first occurrence
     * stores a new segment whose text is the key and whose id, score and parentId are copied.
     */
    private fun addOrMerge(map: MutableMap<CharSequence?, TextSegment>, segment: TextSegment, sequence: CharSequence?) {
        if (map.containsKey(sequence)) {
            map[sequence]?.incrementScore()
        } else {
            map[sequence] = TextSegment(segment.id, sequence, segment.score, segment.parentId)
        }
    }

    private fun collectSuggestions(input: String, osType: OsType?): MutableSet<TextSegment> {
        val set: MutableSet<TextSegment> = HashSet()
        // A MikroTik host's commands come from its own dictionary instead of the built-in one.
        addMatching(
            if (osType == OsType.MikroTik && mikrotikProvider != null) mikrotikProvider else commandProvider,
            set,
            input
        )
        // Unknown hosts use the host provider; other hosts use path candidates, falling back to
        // history when the path provider yields none, or history alone when no path provider is
        // set.
        if (osType == OsType.Unknown) {
            addMatching(
                hostProvider,
                set,
                input
            )
        } else if (pathProvider != null) {
            val candidates = pathProvider!!.candidates
            if (candidates == null || !candidates.iterator().hasNext()) {
                if (historyProvider != null) {
                    addMatching(
                        historyProvider,
                        set,
                        input
                    )
                }
            } else {
                addMatching(
                    pathProvider,
                    set,
                    input
                )
            }
        } else if (historyProvider != null) {
            addMatching(
                historyProvider,
                set,
                input
            )
        }
        return set
    }

    /**
     * A null provider adds nothing; otherwise each candidate passing isPrefixMatch is added once.
     */
    private fun addMatching(provider: CandidateProvider?, set: MutableSet<TextSegment>, input: String) {
        if (provider != null) {
            val candidates = provider.candidates
            for (segment in candidates) {
                if (segment.isPrefixMatch(input) && !set.contains(segment)) {
                    set.add(segment)
                }
            }
        }
    }

    /**
     * A ConcurrentModificationException during candidate iteration is logged and an empty set is
     * returned instead of a partial one.
     */
    fun match(input: String, osType: OsType): Set<TextSegment> {
        val set: MutableSet<TextSegment> = HashSet()
        return try {
            collectSuggestions(input, osType)
        } catch (exception: ConcurrentModificationException) {
            Logger2.captureThrowable(exception)
            set
        }
    }

    /**
     * Mutates filteredSuggestions by removing entries whose root text does not start with input;
     * list names entries to drop when more than three suggestions remain.
     */
    fun filterSuggestions(
        filteredSuggestions: MutableList<TextSegment>,
        input: String,
        list: List<TextSegment>?
    ): List<TextSegment> {
        val map: MutableMap<CharSequence?, TextSegment> = HashMap(filteredSuggestions.size)
        val i = filteredSuggestions.iterator()
        while (i.hasNext()) {
            val segment1 = i.next()
            val segment = segment1.root
            val sequence: CharSequence = segment.text
            if (sequence.startsWith(input)) {
                val builder = truncateAtSpace(
                    segment,
                    input,
                    false
                )
                if (segment1.parentId != null) {
                    addOrMerge(
                        map,
                        segment,
                        sequence
                    )
                } else if (builder.equals(input)) {
                    addOrMerge(
                        map,
                        segment,
                        builder
                    )
                }
            } else {
                i.remove()
            }
        }
        var best: TextSegment? = null
        // With at most one distinct match, that match becomes best unless its text equals the
        // trimmed input, and the map is rebuilt with each suggestion extended one word past the
        // input.
        if (map.size <= 1) {
            val filteredInput = input.trim { it <= ' ' }
            if (map.size == 1) {
                best = map.values.toTypedArray().first()
                val bestText = best.root.text
                if (bestText == filteredInput) {
                    best = null
                }
            }
            map.clear()
            val j = filteredSuggestions.iterator()
            while (j.hasNext()) {
                val segment1 = j.next()
                val bestParentId = best?.parentId
                val bestText = best?.root?.text
                val segmentParentId = segment1.parentId
                val builder = truncateAtSpace(
                    segment1,
                    input,
                    true
                )
                // Skips parentless entries equal to the trimmed input and, when best has a parent,
                // entries sharing it or extending to best's text.
                if (segmentParentId == null && builder.toString() == filteredInput ||
                    best != null && bestParentId != null && (bestParentId == segmentParentId || builder.toString() == bestText)
                ) {
                    continue
                }
                addOrMerge(
                    map,
                    segment1,
                    builder.toString()
                )
            }
        }
        val list1: MutableList<TextSegment> = ArrayList(map.values)
        Collections.sort(list1, comparator)
        var list2: MutableList<TextSegment> = ArrayList(list1)
        // If more than three remain, entries in list are removed; an emptied result restores the
        // first three sorted entries, and otherwise only the first three are kept, so five entries
        // with one listed end as three.
        if (list2.size > 3) {
            if (list != null) {
                for (segment in list) {
                    if (list2.contains(segment)) {
                        list2.remove(segment)
                    }
                }
            }
            if (list2.size == 0) {
                list2.addAll(list1.subList(0, 3))
            } else if (list2.size > 3) {
                list2 = list2.subList(0, 3)
            }
        }
        // best always goes first, and the last entry is dropped if that makes four.
        if (best != null) {
            if (list2.contains(best)) {
                list2.remove(best)
            }
            list2.add(0, best)
            if (list2.size > 3) {
                list2.removeAt(list2.size - 1)
            }
        }
        return list2
    }

    fun setHistoryProvider(provider: CandidateProvider) {
        historyProvider = provider
    }

    fun setPathProvider(provider: CandidateProvider) {
        pathProvider = provider
    }

    fun setHostProvider(provider: CandidateProvider) {
        hostProvider = provider
    }

    fun setCommandProvider(provider: CandidateProvider) {
        commandProvider = provider
    }

    fun setMikrotikProvider(provider: CandidateProvider) {
        mikrotikProvider = provider
    }

    companion object {
        /**
         * Created on first access of getInstance and then reused, so registered providers are
         * shared by all callers.
         */
        private var instance: UserInputMatcher? = null

        @JvmStatic @get:JvmName("getInstance")
        val getInstance: UserInputMatcher
            get() {
                if (instance == null) {
                    instance = UserInputMatcher()
                }
                return instance as UserInputMatcher
            }
    }
}
