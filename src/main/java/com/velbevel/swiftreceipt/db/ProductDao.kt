/*
 * Room queries over product_purchased rows, which can be looked up by the id column or by the idv2
 * column. Reads come as blocking lists, as Flows that re-emit when the table changes, or as a
 * PagingSource filtered by product name. Suspend functions count products, insert them in bulk,
 * and delete rows whose createdAt falls in a range.
 */
package com.velbevel.swiftreceipt.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velbevel.swiftreceipt.model.ProductPurchased
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductDao {
  /**
   * ABORT makes a second product with the same primary key throw instead of replacing it; the Long
   * is the new row id.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insert(product: ProductPurchased): Long

  /**
   * The default conflict strategy also aborts, so one duplicate fails the whole call.
   */
  @Insert
  suspend fun insertAll(users: List<ProductPurchased>)

  @Update
  fun update(product: ProductPurchased)

  /** * Delete a product by id. */
  @Query("DELETE FROM product_purchased WHERE id = :id")
  fun deleteProductById(id: String)

  @Query("DELETE FROM product_purchased WHERE idv2 = :idv2")
  fun deleteProductByIdv2(idv2: String)

  /** Lookups by the id_v2 UUID, the id the screens, the cart and the activity queue pass. */
  @Query("SELECT * FROM product_purchased WHERE idv2 = :idv2")
  fun getProductByIdv2(idv2: String): Flow<List<ProductPurchased>>

  /**
   * Returns null when no product has that idv2.
   */
  @Query("SELECT * FROM product_purchased WHERE idv2 = :idv2")
  fun getByIdv2(idv2: String): ProductPurchased?

  @Query("SELECT COUNT(*) FROM product_purchased")
  suspend fun  getNoOfProducts(): Int

  @Query("SELECT * FROM product_purchased")
  fun getAll(): List<ProductPurchased>

  @Query("SELECT * FROM product_purchased WHERE product_name LIKE '%' || :query || '%'")
  fun getAllPaged(query: String): PagingSource<Int, ProductPurchased>

  @Delete()
  fun delete(product: ProductPurchased)

  /**
   * The query is used as given, so the caller must add any % wildcards; results are newest
   * createdAt first.
   */
  @Query("Select * FROM product_purchased WHERE product_name like :query Order By createdAt desc")
  fun findProducts(query: String): List<ProductPurchased>

  /**
   * LIKE lets % or _ in the id match other ids. The newest createdAt row is the one returned.
   */
  @Query("Select * FROM product_purchased WHERE id like :id Order By createdAt desc")
  fun getById(id: String): ProductPurchased

  @Query("Select * FROM product_purchased")
  fun getAllAsFlow(): Flow<List<ProductPurchased>>

  /**
   * Exact match on id, unlike getById, which uses LIKE.
   */
  @Query("Select * FROM product_purchased where id = :id")
  fun getProductById(id: String): Flow<List<ProductPurchased>>

  /**
   * Both bounds are exclusive and compared as text, so a row created exactly at either bound is
   * kept.
   */
  @Query("DELETE FROM product_purchased WHERE createdAt > :earliestDate AND createdAt < :latestDate")
  suspend fun deleteSyncedBetween(earliestDate: String, latestDate: String)
}
