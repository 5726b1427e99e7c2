package app.category

/** A part of the main list that cards belong to. */
interface Category

/** The cards of the favourite search terms. */
object FavouriteCategory : Category
