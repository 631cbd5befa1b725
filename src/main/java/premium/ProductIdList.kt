package premium

/** The product ids the app sells. */
class ProductIdList : ArrayList<String>()
