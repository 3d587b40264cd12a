// Library code folded into app/callbacks/CallbackDispatcher.kt (R8 merged-lambda kinds 0-2 and 16-28: DataStore, androidx.fragment transitions, WorkManager, kotlin-reflect), cut out verbatim; not compiled.
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
    /**
     * Shared by selector 17 and the default branch of invoke. Selector 17 needs b to be an I6.l_2
     * and passes its u() with INVARIANT variance. Any other selector needs b to be an I6.o_2, or
     * the cast throws ClassCastException.
     */
    fun b(d: L6.D_2): A7.D_2 {
        when (a) {
            17 -> {
                val builtIns = d.n()
                return builtIns.g((b as I6.l_2).u(), A7.w0_2.INVARIANT)
            }
            else -> return d.n().q(b as I6.o_2)
        }
    }

    /**
     * Handles selectors 0 and 2. Selector 0 reports a failure to g before the path is removed.
     * Removal happens on success and on failure, under the L_2.k lock.
     */
    fun h(throwable: Throwable?) {
        when (a) {
            0 -> {
                if (throwable != null) {
                    (b as L_2).g.e(i_2(throwable))
                }
                val store = b as L_2
                synchronized(L_2.k) {
                    L_2.j.remove(store.d().absolutePath)
                }
                return
            }
            else -> {
                // Selector 2. On success node.a must already be done, or require throws
                // IllegalArgumentException. Cancellation cancels it with interruption. Any other
                // failure is passed on unwrapped by one cause level.
                val node = b as V0.n_2
                if (throwable == null) {
                    require(node.a.isDone)
                } else if (throwable is CancellationException) {
                    node.a.cancel(true)
                } else {
                    node.a.k(throwable.cause ?: throwable)
                }
                return
            }
        }
    }

            0 -> {
                h(p1 as Throwable?)
                return Unit
            }
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                val view = entry.value as View
                // True when the key derived from the entry's view is in b. The entry's key is
                // ignored.
                return (b as Collection<Any?>).contains(U.K_2.k(view))
            }
            2 -> {
                h(p1 as Throwable?)
                return Unit
            }
            16 -> {
                // Guards against a collection printing itself endlessly. A null element prints as
                // "null".
                return if (p1 === (b as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
            17 -> {
                return b(p1 as L6.D_2)
            }
            18 -> {
                val method = p1 as Method
                val z: Boolean
                // Synthetic methods are rejected. For enums, values() with no parameters and
                // valueOf(String) are also rejected. A values overload that takes parameters is
                // kept.
                if (!method.isSynthetic) {
                    if ((b as R6.q_2).a.isEnum) {
                        val name = method.name
                        if (name == "values") {
                            z = method.parameterTypes.size != 0
                        } else if (name == "valueOf" &&
                            Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))) {
                            z = false
                        } else {
                            z = true
                        }
                    } else {
                        z = true
                    }
                } else {
                    z = false
                }
                return z
            }
            19 -> {
                return T6.Q_2.j.containsKey(V1.h_2.l(b as O6.T_2))
            }
            20 -> {
                val fqName = p1 as j7.c_2
                val values = (b as T6.G_2).b
                val map = LinkedHashMap<Any?, Any?>()
                for (entry in values.entries) {
                    val key = entry.key as j7.c_2
                    // A key matches when it equals fqName, or equals fqName.e() when fqName.d() is
                    // false.
                    if (fqName == key || (if (fqName.d()) null else fqName.e()) == key) {
                        map[entry.key] = entry.value
                    }
                }
                // No matching key gives null. Among several matches, the one with the shortest
                // g3.a_2.Z(...).b() wins, and ties keep the first one in map order.
                val matching: Map<Any?, Any?>? = if (map.isEmpty()) null else map
                var result: Any? = null
                if (matching != null) {
                    // Picks the entry whose key is closest to the requested name
                    val closest = matching.entries.minByOrNull {
                        g3.a_2.Z(it.key as j7.c_2, fqName).b().length
                    }
                    if (closest != null) {
                        result = closest.value
                    }
                }
                return result
            }
            21 -> {
                val annotation = p1 as a7.a_2
                val owner = b as W6.d_2
                return U6.c_2.b(owner.a, annotation, owner.c)
            }
            22 -> {
                val typeParameter = p1 as R6.E_2
                val owner = b as W6.f_2
                // A type parameter not found in owner.d gives null.
                val number = owner.d[typeParameter] as Int?
                if (number != null) {
                    val intValue = number.toInt()
                    val context = owner.a
                    val components = context.b as W6.a_2
                    val lazy = context.d as j6.d_2
                    val childContext = s.j_2(components, owner, lazy)
                    val containing = owner.b
                    val annotatedContext = p6.f_2.n(childContext, containing.m())
                    // The index is offset by owner.c, so owner.c = 2 and number 1 give index 3.
                    val index = owner.c + intValue
                    return X6.K_2(annotatedContext, typeParameter, index, containing)
                }
                return null
            }
            23 -> {
                val member = p1 as R6.z_2
                // Members rejected by b's filter are excluded before the interface check.
                if (!((b as X6.a_2).b.invoke(member) as Boolean)) {
                    return false
                }
                val declaringClass = (member.a() as Method).declaringClass
                // Inside interfaces, toString() and hashCode() with no parameters, and equals
                // taking a single java.lang.Object, are excluded. Every other member is kept.
                if (declaringClass.isInterface) {
                    // Object methods redeclared in an interface are skipped
                    val isObjectMethod: Boolean = when (member.b().b()) {
                        "toString" -> member.f().isEmpty()
                        "hashCode" -> member.f().isEmpty()
                        "equals" -> {
                            val parameter = member.f().singleOrNull() as R6.F_2?
                            val type = parameter?.a as? a7.i_2
                            val classifier = (type as R6.s_2?)?.b
                            classifier is a7.g_2 &&
                                (classifier as R6.q_2).b().b() == "java.lang.Object"
                        }
                        else -> false
                    }
                    if (isObjectMethod) {
                        return false
                    }
                }
                return true
            }
            24 -> {
                val owner = b as X6.i_2
                return X6.o_2(owner.v, owner, owner.t, owner.u != null, owner.C)
            }
            25 -> {
                val builder = p1 as b7.o_2
                val name = "java/util/" + "Spliterator"
                val qualifiers = arrayOf<b7.c_2>(b7.i_2.b, b7.i_2.b)
                builder.b(name, *qualifiers)
                return Unit
            }
            26 -> {
                val descriptor = p1 as L6.d_2
                return ((descriptor as L6.b_2).D0().get((b as O6.b0_2).f) as O6.c0_2).b()
            }
            27 -> {
                val kotlinClass = p1 as c7.E_2
                val owner = b as c7.f_2
                val map = HashMap<Any?, Any?>()
                val map1 = HashMap<Any?, Any?>()
                val map2 = HashMap<Any?, Any?>()
                val visitor = c7.d_2(owner, map, map1)
                val klass = (kotlinClass as Q6.c_2).a
                for (method in klass.declaredMethods) {
                    val name = j7.g_2.e(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(R6.d_2.b(parameterType))
                    }
                    val desc = builder.append(")").append(R6.d_2.b(method.returnType)).toString()
                    val methodVisitor = visitor.a(name, desc)
                    for (annotation in method.declaredAnnotations) {
                        val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                        val classId = R6.d_2.a(annotationClass)
                        val source = Q6.a_2(annotation)
                        val argumentVisitor = methodVisitor.c.a.q(classId, source, methodVisitor.b)
                        if (argumentVisitor != null) {
                            Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                            val argumentVisitor = methodVisitor.c(index, R6.d_2.a(annotationClass), Q6.a_2(annotation))
                            if (argumentVisitor != null) {
                                Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    methodVisitor.a()
                }
                for (constructor in klass.declaredConstructors) {
                    val name = j7.i_2.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(R6.d_2.b(parameterType))
                    }
                    // Constructors always end in ")V". The name comes from j7.i_2.e rather than
                    // the reflected name.
                    val desc = builder.append(")V").toString()
                    val methodVisitor = visitor.a(name, desc)
                    for (annotation in constructor.declaredAnnotations) {
                        val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                        val classId = R6.d_2.a(annotationClass)
                        val source = Q6.a_2(annotation)
                        val argumentVisitor = methodVisitor.c.a.q(classId, source, methodVisitor.b)
                        if (argumentVisitor != null) {
                            Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                                val argumentVisitor = methodVisitor.c(index + offset, R6.d_2.a(annotationClass), Q6.a_2(annotation))
                                if (argumentVisitor != null) {
                                    Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    methodVisitor.a()
                }
                for (field in klass.declaredFields) {
                    val name = j7.g_2.e(field.name)
                    val desc = R6.d_2.b(field.type)
                    val signature = J6.m_2.g(name.b(), desc)
                    val list = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                        val classId = R6.d_2.a(annotationClass)
                        val source = Q6.a_2(annotation)
                        val argumentVisitor = visitor.a.q(classId, source, list)
                        if (argumentVisitor != null) {
                            Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    // A field is recorded only when it has at least one annotation.
                    if (!list.isEmpty()) {
                        visitor.b.put(signature, list)
                    }
                }
                return c7.j_2(map, map1, map2)
            }
            28 -> {
                (b as H7.h_2).add(p1!!)
                return Unit
            }
            else -> {
                return b(p1 as L6.D_2)
            }
        }
     * Dispatches on a. Side-effect selectors return Unit. Selectors 1, 11, 16 to 24, 26 and 27
     * return values. Any selector not listed, including those above 28, goes to b(L6.D_2).
