package unnamed

// Forwards [data], or a wrapper around it, to the owner's source when it has one.
internal suspend fun resumeInvoker(
  owner: at,
  data: ht1,
  variant: Byte,
) {
  // Variants 0 and 1 wrap data in gt1, 2 passes it bare, others wrap it in it1.
  when (variant.toInt()) {
    0, 1 -> {
      owner.v?.a(gt1(data))
    }
    2 -> {
      owner.v?.a(data)
    }
    else -> {
      owner.v?.a(it1(data))
    }
  }
}
