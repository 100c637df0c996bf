// Stands in for emoji2's EmojiSpan (served) under its shipped obfuscated name n0.t_2.
package n0

typealias t_2 = androidx.emoji2.text.EmojiSpan
